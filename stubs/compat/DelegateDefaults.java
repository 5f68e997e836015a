package compat;

/** Stand-in for AppCompatDelegate's static defaults, held by ActivityDelegate.defaults. */
public final class DelegateDefaults {
}
