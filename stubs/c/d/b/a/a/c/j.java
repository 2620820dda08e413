// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package c.d.b.a.a.c;

import c.d.b.a.a.r;

/** A loaded native ad; the stand-in never loads one. */
public abstract class j {
    /** Advertiser. */
    public abstract String a();
    /** Body. */
    public abstract String b();
    /** Call to action. */
    public abstract String c();
    /** Headline. */
    public abstract String d();
    /** Price. */
    public abstract String e();
    /** Star rating. */
    public abstract Double f();
    /** Store. */
    public abstract String g();
    /** Video controller. */
    public abstract r h();

    public interface a_2 {
        void a(j ad);
    }
}
