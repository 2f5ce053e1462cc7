/*
 * Gets an ADM registration id on a background thread and reports it once through the stored
 * callback. An id that already exists is passed to c at once. Otherwise registration is started,
 * and if nothing has called c within 30 seconds, c(null) is passed instead.
 */
package com.onesignal;

import android.content.Context;

import com.amazon.device.messaging.ADM;

public class l1 implements k1 {
   /**
    * Set by c once a result has been delivered; the timeout check reads it.
    */
   public static boolean b;
   public static k1.a a;

   public static boolean b() {
      return b;
   }

   public static void c(String registrationId) {
      if (a != null) {
         // Marks delivery before the callback, so the later timeout check skips c(null).
         b = true;
         a.a(registrationId, 1);
      }
   }

   @Override
   public void a(final Context context, String senderId, final k1.a callback) {
      a = callback;
      (new Thread(new Runnable() {
         @Override
         public void run() {
            ADM adm = new ADM(context);
            String registrationId = adm.getRegistrationId();
            if (registrationId == null) {
               adm.startRegister();
            } else {
               c1.a(c1.v.DEBUG, "ADM Already registered with ID:" + registrationId);
               l1.c(registrationId);
            }

            // An interruption cuts the wait short and goes straight to the check.
            try {
               Thread.sleep(30000L);
            } catch (InterruptedException e) {
            }

            if (!l1.b()) {
               c1.a(c1.v.ERROR, "com.onesignal.ADMMessageHandler timed out, please check that your have the receiver, service, and your package name matches(NOTE: Case Sensitive) per the OneSignal instructions.");
               l1.c(null);
            }

         }
      })).start();
   }
}
