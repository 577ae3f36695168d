package app.expandable;

/** A view that opens and closes its content. */
public interface ExpandableView {

    /** Opens it when closed, closes it when open. */
    void toggle();
}
