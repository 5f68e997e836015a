package ref;

/** Stand-in for the AndroidX reference holder: keeps one object in value. */
public class Holder {
    public Object value;
}
