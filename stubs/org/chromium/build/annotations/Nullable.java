// Stand-in for the build's Nullable annotation: a plain marker, checked by nothing here.
package org.chromium.build.annotations;

public @interface Nullable {}
