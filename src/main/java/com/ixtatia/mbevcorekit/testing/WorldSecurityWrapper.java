/*
 * Looks up two of its own methods by name through reflection and prints the getUrl value of the
 * WorldSecurity annotation on each, one using the default and one overriding it. Both lookups
 * share one try block, so if the first throws, its stack trace is printed and the second lookup is
 * skipped too.
 */
package com.ixtatia.mbevcorekit.testing;

import java.lang.reflect.Method;

/**
 * Demonstrate Annotations at run time in java
 */
public class WorldSecurityWrapper {

   public static void main(String args[]) {

      WorldSecurityWrapper securityWrapper = new WorldSecurityWrapper();
      Method defaultUrlvalue = null;
      Method updatedUrlvalue = null;
      try {
         // getMethod finds only public methods, so the annotated methods below must stay public.
         defaultUrlvalue = securityWrapper.getClass().getMethod("defaultUrl");
         updatedUrlvalue = securityWrapper.getClass().getMethod("updatedUrl");
      } catch (NoSuchMethodException e) {
         e.printStackTrace();
      }

      if (defaultUrlvalue != null) {
         WorldSecurity annotation = defaultUrlvalue.getAnnotation(WorldSecurity.class);
         System.out.println("value is: " + annotation.getUrl());
      }

      if (updatedUrlvalue != null) {
         WorldSecurity annotation = updatedUrlvalue.getAnnotation(WorldSecurity.class);
         System.out.println("value is: " + annotation.getUrl());
      }
   }

   /*
   * Calling a method with default data
   * */
   @WorldSecurity
   public void defaultUrl() {
   }

   /*
   * Updating with explicit data
   * */
   @WorldSecurity(getUrl = "http://amazon.com")
   public void updatedUrl() {
   }
}
