/*
 * Keeps one volatile zzb instance, first a DefaultCloudMessagingImpl built with null, which zza()
 * returns to every caller until the public field is reassigned.
 */
package com.google.android.gms.internal.cloudmessaging;

import unnamed.DefaultCloudMessagingImpl;

public final class zza {
    public static volatile zzb a = new DefaultCloudMessagingImpl(null);

    public static zzb zza() {
        return a;
    }
}
