// Stand-in for the build's NullMarked annotation: a plain marker, checked by nothing here.
package org.chromium.build.annotations;

public @interface NullMarked {}
