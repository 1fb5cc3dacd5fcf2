/*
 * Shows a row of share targets for one image: five fixed slots plus a "more" slot, each a layout
 * holding an icon and a label. initViews inflates the layout into this view and looks up all
 * eighteen child views. It then fills slots one to four with one of two target sets chosen by
 * CollageUtils.isChinese, slot five with email, and the last slot with the system share. Each
 * slot's click listener reads activity and shareUri only when tapped, so setActivity and
 * setShareUri must run before the user taps a slot. Icons are loaded from the share asset folder
 * through AssetBitmapLoader.
 */
package photoeditor.snapgrid.photocollage.widget.share;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.win.lib.app.AppPackages;
import photoeditor.snapgrid.photocollage.activity.singlepager.util.AssetBitmapLoader;
import org.win.lib.bitmap.output.share.FacebookShare;
import org.win.lib.bitmap.output.share.InstagramShare;
import org.win.lib.bitmap.output.share.QQShare;
import org.win.lib.bitmap.output.share.ShareToApp;
import org.win.lib.bitmap.output.share.SystemShare;
import org.win.lib.bitmap.output.share.WeChatShare;
import org.win.lib.bitmap.output.share.WeiboShare;

import photoeditor.snapgrid.photocollage.CollageUtils;
import photoeditor.snapgrid.photocollage.R;

public class ShareToView extends LinearLayout {
    /**
     * Slot numbers give positions in the layout, not fixed targets, since slots 1 to 4 change
     * target with the isChinese result.
     */
    private View shareLayout1, shareLayout2, shareLayout3, shareLayout4, shareLayout5, shareLayoutMore;
    private ImageView shareImage1, shareImage2, shareImage3, shareImage4, shareImage5, shareImageMore;
    private TextView shareText1, shareText2, shareText3, shareText4, shareText5, shareTextMore;
    /**
     * Passed to every share helper at click time; it stays null until setActivity is called.
     */
    private Activity activity;
    /**
     * Image to share, read at click time; it stays null until setShareUri is called.
     */
    private Uri shareUri;

    /**
     * Both constructors run the same setup, so a view built in code and one inflated from XML end
     * up with identical slots.
     */
    public ShareToView(Context context) {
        super(context);
        initViews();
    }

    public ShareToView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    private void initViews() {
        // attachToRoot true adds the inflated children straight into this LinearLayout, which is
        // why the lookups below search this view.
        LayoutInflater.from(this.getContext()).inflate(R.layout.view_share_image, this, true);

        shareLayout1 = this.findViewById(R.id.ly_share_1);
        shareImage1 = (ImageView) this.findViewById(R.id.img_share_1);
        shareText1 = (TextView) this.findViewById(R.id.txt_share_1);

        shareLayout2 = this.findViewById(R.id.ly_share_2);
        shareImage2 = (ImageView) this.findViewById(R.id.img_share_2);
        shareText2 = (TextView) this.findViewById(R.id.txt_share_2);

        this.shareLayout3 = this.findViewById(R.id.ly_share_3);
        shareImage3 = (ImageView) this.findViewById(R.id.img_share_3);
        shareText3 = (TextView) this.findViewById(R.id.txt_share_3);

        this.shareLayout4 = this.findViewById(R.id.ly_share_4);
        shareImage4 = (ImageView) this.findViewById(R.id.img_share_4);
        shareText4 = (TextView) this.findViewById(R.id.txt_share_4);

        this.shareLayout5 = this.findViewById(R.id.ly_share_5);
        shareImage5 = (ImageView) this.findViewById(R.id.img_share_5);
        shareText5 = (TextView) this.findViewById(R.id.txt_share_5);

        this.shareLayoutMore = this.findViewById(R.id.ly_share_more);
        shareImageMore = (ImageView) this.findViewById(R.id.img_share_more);
        shareTextMore = (TextView) this.findViewById(R.id.txt_share_more);

        // All lookups must finish first, because every bind method below writes into the fields
        // just found and would throw NullPointerException if called earlier; the flag is computed
        // once so all four slots switch together.
        boolean isChinese = CollageUtils.isChinese(getContext());
        setShare1Data(isChinese);
        setShare2Data(isChinese);
        setShare3Data(isChinese);
        setShare4Data(isChinese);

        bindEmailShare();
        bindMoreShare();
    }


    /**
     * Both branches replace the icon, the label and the listener together, so slot 1 never mixes
     * two targets.
     */
    private void setShare1Data(boolean isChinese) {
        if (isChinese) {
            bindWeChatMomentShare();
        } else {
            bindInstagramShare();
        }
    }

    private void bindWeChatMomentShare() {
        shareImage1.setImageBitmap(AssetBitmapLoader.loadBitmap(getContext(), "share/wechatmoment.png"));
        shareText1.setText("朋友圈");

        shareLayout1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes an empty string as the text argument; only the uri carries content.
                WeChatShare.shareToMoments(activity, shareUri, "");
            }
        });
    }

    private void setShare2Data(boolean isChinese) {
        if (isChinese) {
            bindWeiboShare();
        } else {
            bindFacebookShare();
        }
    }

    private void bindFacebookShare() {
        shareImage2.setImageBitmap(AssetBitmapLoader.loadBitmap(getContext(), "share/facebook.png"));
        shareText2.setText("Facebook");

        shareLayout2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FacebookShare.share(activity, shareUri);
            }
        });
    }

    private void bindWeiboShare() {
        shareImage2.setImageBitmap(AssetBitmapLoader.loadBitmap(getContext(), "share/sina.png"));
        shareText2.setText("微博");

        shareLayout2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WeiboShare.share(activity, shareUri);
            }
        });
    }

    private void setShare3Data(boolean isChinese) {
        if (isChinese) {
            bindQqShare();
        } else {
            bindTwitterShare();
        }
    }

    private void bindTwitterShare() {
        shareImage3.setImageBitmap(AssetBitmapLoader.loadBitmap(getContext(), "share/twitter.png"));
        shareText3.setText("Twitter");

        shareLayout3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other ShareToApp slots, this call passes fixed literal strings rather
                // than the share_title resource.
                ShareToApp.share(activity, AppPackages.TWITTER, "shareTwitter", "#CollageMaker", shareUri);
            }
        });
    }

    private void bindQqShare() {
        shareImage3.setImageBitmap(AssetBitmapLoader.loadBitmap(getContext(), "share/qq.png"));
        shareText3.setText("QQ");

        shareLayout3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                QQShare.share(activity, shareUri);
            }
        });
    }

    private void setShare4Data(boolean isChinese) {
        if (isChinese) {
            bindWeChatShare();
        } else {
            bindWhatsappShare();
        }
    }

    private void bindWhatsappShare() {
        shareImage4.setImageBitmap(AssetBitmapLoader.loadBitmap(getContext(), "share/whatsapp.png"));
        shareText4.setText("Whatsapp");

        shareLayout4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is resolved from resources on each click, not when the slot is bound.
                ShareToApp.share(activity, AppPackages.WHATSAPP, getResources().getString(R.string.share_title), "", shareUri);
            }
        });
    }
    private void bindWeChatShare() {
        shareImage4.setImageBitmap(AssetBitmapLoader.loadBitmap(getContext(), "share/wechat.png"));
        shareText4.setText("微信");

        shareLayout4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WeChatShare.shareToChat(activity, shareUri, "");
            }
        });
    }

    /**
     * Slot 5 is bound the same way whatever isChinese returns, and its label comes from a string
     * resource while slots 1 to 4 use literal text.
     */
    private void bindEmailShare() {
        shareImage5.setImageBitmap(AssetBitmapLoader.loadBitmap(getContext(), "share/email.png"));
        shareText5.setText(R.string.email);

        shareLayout5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target package is given as a literal name here rather than through an
                // AppPackages constant.
                ShareToApp.share(activity, "com.android.email",
                        getResources().getString(R.string.share_title), "", shareUri);
            }
        });
    }

    private void bindMoreShare() {
        shareImageMore.setImageBitmap(AssetBitmapLoader.loadBitmap(getContext(), "share/more.png"));
        shareTextMore.setText(R.string.more);

        shareLayoutMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the activity and uri are passed; no target package is named, unlike the
                // ShareToApp slots.
                SystemShare.share(activity, shareUri);
            }
        });
    }

    private void bindInstagramShare() {
        shareImage1.setImageBitmap(AssetBitmapLoader.loadBitmap(getContext(), "share/instagram.png"));
        shareText1.setText("Instagram");

        shareLayout1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                InstagramShare.share(activity, shareUri, false);
            }
        });
    }

    /**
     * Must be set before any slot is tapped, since the listeners read the field at click time and
     * do not capture it at bind time.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Can be replaced between taps; each tap shares whichever uri is held at that moment.
     */
    public void setShareUri(Uri uri) {
        shareUri = uri;
    }
}
