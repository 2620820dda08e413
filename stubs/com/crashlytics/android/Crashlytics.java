// Stand-in for the crash reporter: it records nothing.
package com.crashlytics.android;

/** The crash reporter's crash-report kit. */
public class Crashlytics {
}
