package app.support;

/**
 * Picks one of DispatchingClickListener's constructors; it carries nothing.
 */
public final class AltVariantMarker {
}
