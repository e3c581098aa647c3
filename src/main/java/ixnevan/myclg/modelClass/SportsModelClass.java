package ixnevan.myclg.modelClass;

/**
 * Immutable holder for one sports list item: all fields are set only by the constructor.
 */
public class SportsModelClass {
    private String id;
    private String name;
    private String desc;
    private int image;

    public SportsModelClass(String id, String name, String desc, int image) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public int getImage() {
        return image;
    }
}
