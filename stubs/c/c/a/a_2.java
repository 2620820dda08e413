// Stand-in for the crash reporter: it records nothing.
package c.c.a;

/** The crash reporter's crash-report kit. */
public class a_2 {
}
