/*
 * Stand-in for the Umeng share SDK (not rebuilt here): the platforms that a share can go to,
 * and a share board that shows one cell per selected platform and hands a share on to the
 * system's send intent for that platform.
 */
package com.umeng.socialize.shareboard.a;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.social.UMSocialController;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

/** The share board: a dialog with one cell per selected platform, each clicked through b. */
public class a {

    final Context b;

    final Dialog c;

    private final String content;

    public a(Context context, String content) {
        b = context;
        this.content = content;
        c = new Dialog(context);
        LinearLayout cells = new LinearLayout(context);
        cells.setOrientation(LinearLayout.VERTICAL);
        for (SHARE_MEDIA platform : UMSocialController.getSelectedPlatforms()) {
            TextView cell = new TextView(context);
            cell.setText(platform.name());
            cell.setPadding(32, 24, 32, 24);
            cell.setOnClickListener(new b(this, new SnsPlatform(platform)));
            cells.addView(cell);
        }
        c.setContentView(cells);
    }

    public void show() {
        c.show();
    }

    /** Shares the board's content to that platform through the system's send intent. */
    static void access$7400(a board, SnsPlatform platform, SHARE_MEDIA media) {
        Intent intent;
        switch (media) {
            case SMS:
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", board.content);
                break;
            case EMAIL:
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_TEXT, board.content);
                break;
            default:
                intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, board.content)
                        .setPackage(media == SHARE_MEDIA.FACEBOOK ? "com.facebook.katana"
                                : media == SHARE_MEDIA.TWITTER ? "com.twitter.android" : "com.sina.weibo");
                break;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            board.b.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            board.b.startActivity(Intent.createChooser(intent.setPackage(null), media.name()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
