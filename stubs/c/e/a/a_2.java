// Stand-in for the photo-movie engine (not served by a registry): a movie, one segment per photo
// of its source, in order, with one transition type.
package c.e.a;

import java.util.ArrayList;
import java.util.List;

import app.segment.j;

public class a_2 {
    /** the photos the movie is made of */
    public final c.e.a.b.c_2 a;
    /** the segments, one a photo */
    public final List<j> b = new ArrayList<>();
    /** the renderer that shows it */
    public c.e.a.g.g_2 f;
    public final b_2 type;

    public a_2(c.e.a.b.c_2 source, b_2 type) {
        this.a = source;
        this.type = type;
        for (c.e.a.b.b_2 photo : source.photos) {
            b.add(new j(photo));
        }
    }
}
