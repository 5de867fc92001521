package ads.core;

/** PrefUtils under the name most callers use. */
public class PrefKeys extends PrefUtils {
}
