package ixnevan.myclg.utils;

/**
 * Returns the object stored at the given item position.
 */
public interface ObjectAtPositionInterface {
    public Object getObjectAtPosition(int position);
}
