/*
 * Empty type; BaseClient returns an array of it as its required features.
 */
package unnamed;

public class Feature {
}
