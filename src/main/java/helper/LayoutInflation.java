package helper;

/**
 * The same inflate helper as app.util.LayoutInflation, under the name some adapters import.
 */
public final class LayoutInflation extends app.util.LayoutInflation {
}
