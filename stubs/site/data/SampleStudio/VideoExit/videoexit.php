[
  {"AppName": "Photo Frames", "PkgName": "com.samplepublisher.frames", "AppIcon": "icons/blue.png"},
  {"AppName": "Video Memory Maker", "PkgName": "photo.video.memory.maker.editor.mixer", "AppIcon": "icons/green.png"},
  {"AppName": "Slideshow Pro", "PkgName": "com.samplepublisher.slideshow", "AppIcon": "icons/red.png"}
]
