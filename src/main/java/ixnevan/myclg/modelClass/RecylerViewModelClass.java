package ixnevan.myclg.modelClass;

/**
 * Immutable holder for one newsletter grid item: all fields are set only by the constructor.
 */
public class RecylerViewModelClass {
    private String id;
    private String name;
    private int image;

    public RecylerViewModelClass(String id, String name, int image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
