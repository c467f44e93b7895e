package com.ixtatia.mm.android;

import com.scottyab.rootbeer.RootBeer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RootBeer's checkSuExists runs {@code which su} through Runtime.exec; under Robolectric that
 * process runs on the build machine, whose own su would report every device as rooted. The
 * device here runs no shell commands, so the check answers as a device without su on its path.
 * RootBeer's other checks (build tags, su files, root apps, properties) run as written.
 * Use with {@code @Config(shadows = ShadowRootBeer.class, instrumentedPackages = "com.scottyab.rootbeer")}.
 */
@Implements(RootBeer.class)
public class ShadowRootBeer {

    @Implementation
    protected boolean checkSuExists() {
        return false;
    }
}
