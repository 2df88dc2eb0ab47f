/*
 * Holds the result-code strings used across the service and translates raw codes into two other
 * code sets. toExternalCode prefixes "2" to a code, except for empty input, "000000" and three
 * named SDK codes, which get fixed answers. toInternalCode prefixes "1" to a code, except for
 * empty input, "0000" and a table of specific codes that map to five-digit values beginning with
 * "000". Both methods are static and keep no state, so they can be called in any order.
 */
package com.unionpay.tsmservice.data;

import android.text.TextUtils;

public class ResultCodes
{
  /**
   * Codes are strings rather than numbers, so leading zeros count: "0012", "012" and "12" compare
   * unequal in the methods below.
   */
  public static final String CODE_0012 = "0012";
  public static final String CODE_0013 = "0013";
  public static final String CODE_0014 = "0014";
  public static final String CODE_0015 = "0015";
  public static final String CODE_0016 = "0016";
  public static final String CODE_0017 = "0017";
  public static final String CODE_0018 = "0018";
  public static final String CODE_0019 = "0019";
  public static final String CODE_0020 = "0020";
  public static final String CODE_0021 = "0021";
  public static final String CODE_0022 = "0022";
  public static final String CODE_0023 = "0023";
  public static final String CODE_0024 = "0024";
  public static final String CODE_0025 = "0025";
  public static final String CODE_0026 = "0026";
  public static final String CODE_0027 = "0027";
  public static final String CODE_0028 = "0028";
  public static final String CODE_0029 = "0029";
  public static final String CODE_0030 = "0030";
  public static final String CODE_0031 = "0031";
  public static final String CODE_0032 = "0032";
  public static final String CODE_0033 = "0033";
  public static final String CODE_0034 = "0034";
  public static final String CODE_0035 = "0035";
  public static final String CODE_0036 = "0036";
  public static final String CODE_0040 = "0040";
  public static final String CODE_10053 = "10053";
  public static final String CODE_0041 = "0041";
  public static final String CODE_0042 = "0042";
  public static final String CODE_0043 = "0043";
  public static final String CODE_0044 = "0044";
  public static final String CODE_0045 = "0045";
  public static final String CODE_0046 = "0046";
  public static final String CODE_0047 = "0047";
  public static final String CODE_0048 = "0048";
  public static final String CODE_0049 = "0049";
  public static final String CODE_0050 = "0050";
  public static final String CODE_0051 = "0051";
  public static final String CODE_0052 = "0052";
  public static final String CODE_0053 = "0053";
  public static final String CODE_0054 = "0054";
  public static final String CODE_0055 = "0055";
  public static final String CODE_0056 = "0056";
  public static final String CODE_1003 = "1003";
  public static final String CODE_10000 = "10000";
  public static final String CODE_10001 = "10001";
  public static final String CODE_10002 = "10002";
  public static final String CODE_10003 = "10003";
  public static final String CODE_10004 = "10004";
  public static final String CODE_10054 = "10054";
  public static final String CODE_10055 = "10055";
  public static final String CODE_10056 = "10056";
  public static final String CODE_10057 = "10057";
  public static final String CODE_10058 = "10058";
  public static final String CODE_10059 = "10059";
  public static final String CODE_10060 = "10060";
  public static final String CODE_10061 = "10061";
  public static final String CODE_0 = "0";
  public static final String CODE_1 = "1";
  public static final String CODE_2 = "2";
  public static final String CODE_3 = "3";
  public static final String CODE_4 = "4";
  public static final String CODE_0000 = "0000";
  public static final String CODE_0001 = "0001";
  public static final String CODE_0002 = "0002";
  public static final String CODE_0003 = "0003";
  public static final String CODE_0004 = "0004";
  public static final String CODE_0005 = "0005";
  /**
   * Several RESULT_ constants hold the same strings as CODE_ constants, for example "10000"
   * through "10004", so an equals comparison cannot tell which group a value came from.
   */
  public static final String RESULT_10028 = "10028";
  public static final String RESULT_10029 = "10029";
  public static final String RESULT_10016 = "10016";
  public static final String RESULT_10035 = "10035";
  public static final String RESULT_10047 = "10047";
  public static final String RESULT_10041 = "10041";
  public static final String RESULT_10042 = "10042";
  public static final String RESULT_10024 = "10024";
  public static final String RESULT_10039 = "10039";
  public static final String RESULT_10008 = "10008";
  public static final String RESULT_10038 = "10038";
  public static final String RESULT_10011 = "10011";
  public static final String RESULT_10001 = "10001";
  public static final String RESULT_10032 = "10032";
  public static final String RESULT_10006 = "10006";
  public static final String RESULT_10002 = "10002";
  public static final String RESULT_10043 = "10043";
  public static final String RESULT_10013 = "10013";
  public static final String RESULT_10017 = "10017";
  public static final String RESULT_10040 = "10040";
  public static final String RESULT_10037 = "10037";
  public static final String RESULT_10033 = "10033";
  public static final String RESULT_10049 = "10049";
  public static final String RESULT_10007 = "10007";
  public static final String RESULT_10036 = "10036";
  public static final String RESULT_10010 = "10010";
  public static final String RESULT_10048 = "10048";
  public static final String RESULT_10023 = "10023";
  public static final String RESULT_10027 = "10027";
  public static final String RESULT_10022 = "10022";
  public static final String RESULT_10005 = "10005";
  public static final String RESULT_10003 = "10003";
  public static final String RESULT_10004 = "10004";
  public static final String RESULT_10034 = "10034";
  public static final String RESULT_10018 = "10018";
  public static final String RESULT_10030 = "10030";
  public static final String RESULT_10050 = "10050";
  public static final String RESULT_10052 = "10052";
  public static final String RESULT_10021 = "10021";
  public static final String RESULT_10009 = "10009";
  public static final String RESULT_10044 = "10044";
  public static final String RESULT_10000 = "10000";
  public static final String RESULT_10014 = "10014";
  public static final String RESULT_10026 = "10026";
  public static final String RESULT_10031 = "10031";
  public static final String RESULT_10012 = "10012";
  public static final String RESULT_10019 = "10019";
  public static final String RESULT_10020 = "10020";
  public static final String RESULT_10025 = "10025";
  public static final String RESULT_10015 = "10015";
  public static final String CODE_0006 = "0006";
  public static final String CODE_0007 = "0007";
  public static final String CODE_0008 = "0008";
  public static final String CODE_0009 = "0009";
  public static final String CODE_0010 = "0010";
  public static final String CODE_0011 = "0011";

  /**
   * Null or empty input gives "20000"; the named SDK codes are matched ignoring case, so
   * "third_party_sdk_0001" also gives "20001".
   */
  public static String toExternalCode(String code)
  {
    if (TextUtils.isEmpty(code))
      return "20000";
    // Six zeros is the only input that maps to an empty string here.
    if ("000000".equalsIgnoreCase(code))
      return "";
    if ("THIRD_PARTY_SDK_0001".equalsIgnoreCase(code))
      return "20001";
    if ("THIRD_PARTY_SDK_0002".equalsIgnoreCase(code))
      return "20044";
    // This yields "20045", the same string the fallback produces for "0045", so the result does
    // not always identify its input.
    if ("THIRD_PARTY_SDK_0003".equalsIgnoreCase(code))
      return "20045";
    // The fallback keeps the code and prefixes "2": "0012" becomes "20012" and "10053" becomes
    // "210053", so inputs of different lengths give outputs of different lengths.
    return "2" + code;
  }

  /**
   * Null or empty input yields "00000". The other matches are exact and case-sensitive, unlike
   * toExternalCode. Every tested key is distinct, so the order of the checks changes no result,
   * and a new mapping can go anywhere before the final fallback.
   */
  public static String toInternalCode(String code)
  {
    if (TextUtils.isEmpty(code))
      return "00000";
    // Only the four-zero code maps to the empty string; "000000" is not matched and falls through
    // to "1000000".
    if ("0000".equals(code))
      return "";
    if ("10001".equals(code))
      return "00001";
    if ("10017".equals(code))
      return "00004";
    if ("10019".equals(code))
      return "00005";
    if ("10022".equals(code))
      return "00006";
    if ("10023".equals(code))
      return "00007";
    if ("10018".equals(code))
      return "00008";
    if ("10024".equals(code))
      return "00009";
    if ("10021".equals(code))
      return "00010";
    if ("10020".equals(code))
      return "00011";
    if ("10028".equals(code))
      return "00012";
    // 10004, like 10001, 10010 and 10016, collapses to "00001", so this mapping cannot be
    // reversed.
    if ("10004".equals(code))
      return "00001";
    if ("10010".equals(code))
      return "00001";
    if ("10016".equals(code))
      return "00001";
    if ("10027".equals(code))
      return "00033";
    if ("10029".equals(code))
      return "00023";
    if ("10030".equals(code))
      return "00024";
    if ("10031".equals(code))
      return "00035";
    if ("10032".equals(code))
      return "00025";
    if ("10033".equals(code))
      return "00034";
    if ("10034".equals(code))
      return "00029";
    if ("10035".equals(code))
      return "00030";
    if ("10036".equals(code))
      return "00032";
    if ("10037".equals(code))
      return "00026";
    if ("10038".equals(code))
      return "00027";
    if ("10039".equals(code))
      return "00028";
    if ("10040".equals(code))
      return "00036";
    if ("10042".equals(code))
      return "00054";
    // This key has four digits while the others have five; "0045" gives "00046", whereas "10045"
    // is not listed and falls through to "110045".
    if ("0045".equals(code))
      return "00046";
    if ("10052".equals(code))
      return "00053";
    if ("10048".equals(code))
      return "00048";
    if ("10046".equals(code))
      return "00049";
    if ("10047".equals(code))
      return "00047";
    if ("10049".equals(code))
      return "00051";
    if ("10050".equals(code))
      return "00052";
    if ("10051".equals(code))
      return "00050";
    // Unlisted codes get a "1" prefix: "10002" becomes "110002" and "0012" becomes "10012".
    return "1" + code;
  }
}
