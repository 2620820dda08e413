[
  {"AppName": "Collage Studio", "PkgName": "com.samplepublisher.collage", "AppIcon": "icons/red.png"},
  {"AppName": "Video Memory Maker", "PkgName": "photo.video.memory.maker.editor.mixer", "AppIcon": "icons/green.png"},
  {"AppName": "Photo Frames", "PkgName": "com.samplepublisher.frames", "AppIcon": "icons/blue.png"},
  {"AppName": "Music Cutter", "PkgName": "com.samplepublisher.cutter", "AppIcon": "icons/orange.png"}
]
