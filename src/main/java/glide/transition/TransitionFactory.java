/*
 * Chooses a transition for each load from its data source and from whether it is the first
 * resource.
 */
package glide.transition;

import com.bumptech.glide.load.DataSource;

public interface TransitionFactory<R> {
    Transition<R> build(DataSource dataSource, boolean isFirstResource);
}
