/*
 * Click listener for one share-board platform entry. It first dismisses owner.c, then either warns
 * that the network is down or passes the platform and its media to a.access$7400.
 */
package com.umeng.socialize.shareboard.a;

import android.view.View;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.DeviceConfig;

class b implements View.OnClickListener {
   final SnsPlatform platform;

   final a owner;

   b(a owner, SnsPlatform platform) {
      this.owner = owner;
      this.platform = platform;
   }

   @Override
   public void onClick(View view) {
      this.owner.c.dismiss();
      SHARE_MEDIA media = this.platform.mPlatform;
      // SMS skips the network check, so it goes ahead even offline; any other media with no
      // network only gets a short toast and stops there.
      if(!DeviceConfig.isNetworkAvailable(this.owner.b) && media != SHARE_MEDIA.SMS) {
         Toast.makeText(this.owner.b, "Your network is not available, please check your network connection...", Toast.LENGTH_SHORT).show();
      } else {
         a.access$7400(this.owner, this.platform, media);
      }

   }
}
