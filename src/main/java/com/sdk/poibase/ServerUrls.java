package com.sdk.poibase;

public class ServerUrls {
    /**
     * Holds the service base URL, starting at production; the two select methods switch it between
     * the production and alternate addresses.
     */
    private static final String PROD_URL = "https://poi-map.provider.example";
    private static final String ALT_URL = "https://map-poi.backup.example";
    public static String baseUrl = PROD_URL;

   public static void selectProduction() {
       baseUrl = PROD_URL;
   }

   public static void selectAlternate() {
       baseUrl = ALT_URL;
   }
}
