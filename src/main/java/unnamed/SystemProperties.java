package unnamed;

public final class SystemProperties {
   /**
    * Returns the system property, or the default value when access to it is denied.
    */
   public static final String getProperty(String key, String defValue) {
      // Only SecurityException is caught. A null or empty key still throws.
      try {
         return System.getProperty(key, defValue);
      } catch (SecurityException e) {
         return defValue;
      }
   }
}
