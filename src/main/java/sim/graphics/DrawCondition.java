package sim.graphics;

/**
 * HIDE skips drawing and hit-testing of the node; VISIBLE still leaves each child to decide.
 */
public enum DrawCondition {
    //that shit wont be draw
    HIDE,
    //that shit is drawable
    //but still depends on its childs
    VISIBLE;
}
