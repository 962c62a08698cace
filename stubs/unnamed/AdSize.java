/* Stand-in for the ads SDK's AdSize, under the name the app imports: the banner size. */
package unnamed;

public class AdSize {

    public static final AdSize g = new AdSize();
}
