/*
 * Builds errors whose getDomain reports "GMA". The two factories format a message naming the ad's
 * a field, then pass a, b and that message as arguments to the j_2 base.
 */
package ab;

public final class GMAAdsError extends j_2 {
  /**
   * The varargs-only constructor always uses code SCAR_NOT_PRESENT with a null message.
   */
  public GMAAdsError(Object... paramVarArgs) {
    super(c_2.SCAR_NOT_PRESENT, null, paramVarArgs);
  }
  
  public static GMAAdsError adNotLoadedError(bb.c_2 paramAd) {
    String str = String.format("Cannot show ad that is not loaded for placement %s", paramAd.a);
    return new GMAAdsError(c_2.AD_NOT_LOADED_ERROR, str, new Object[] { paramAd.a, paramAd.b, str });
  }
  
  public static GMAAdsError queryNotFoundError(bb.c_2 paramAd) {
    String str = String.format("Missing queryInfoMetadata for ad %s", paramAd.a);
    return new GMAAdsError(c_2.QUERY_NOT_FOUND_ERROR, str, new Object[] { paramAd.a, paramAd.b, str });
  }
  
  public GMAAdsError(c_2 paramErrorCode, String paramString, Object... paramVarArgs) {
    super(paramErrorCode, paramString, paramVarArgs);
  }
  
  @Override
  public final String getDomain() {
    return "GMA";
  }
}
