package a2;

/** Stand-in for Material's navigation item listener type; no member of it is called. */
public interface d_2 {
}
