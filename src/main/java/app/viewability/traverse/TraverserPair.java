package app.viewability.traverse;

/**
 * Class which stores an instance of each type of {@link ViewTraverser} needed.
 */
public class TraverserPair {

    /* Instance of view traverser for the children of view groups. */
    private final ViewGroupTraverser viewGroupTraverser;
    /* Instance of view traverser for handling roots across windows. */
    private final RootViewTraverser rootTraverser;

    public TraverserPair() {
        viewGroupTraverser = new ViewGroupTraverser();
        rootTraverser = new RootViewTraverser(viewGroupTraverser);
    }

    /**
     * Returns the instance of {@link ViewTraverser} that visits the roots of all the ad views.
     * @return The root traverser instance.
     */
    public ViewTraverser getRootTraverser() {
        return rootTraverser;
    }

    /**
     * @return The view traverser instance responsible for visiting the children of each view group.
     */
    public ViewTraverser getViewGroupTraverser() {
        return viewGroupTraverser;
    }
}
