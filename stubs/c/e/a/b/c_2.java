// Stand-in for the photo-movie engine (not served by a registry): the photos of a movie, in order.
package c.e.a.b;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final List<b_2> photos;

    public c_2(List<b_2> photos) {
        this.photos = new ArrayList<>(photos);
    }
}
