// Stand-in for Leonids' ParticleModifier: changes a particle as it ages.
package com.plattysoft.leonids.modifiers;

import android.view.View;

/**
 * Leonids passes its own Particle object here, not a View.
 */
public interface ParticleModifier {
    /** Applies the change to the particle at the given age in milliseconds. */
    void apply(View particle, long milliseconds);
}
