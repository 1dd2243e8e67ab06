// Generated code from Butter Knife (butterknife-compiler 10.2.3, run once over this class). Do not modify!
package com.teldevia.renrendaipai.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.XListView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class HomepageFragment_ViewBinding implements Unbinder {
  private HomepageFragment target;

  private View view7f09042e;

  private View view7f090494;

  private View view7f09043d;

  private View view7f09043f;

  private View view7f09043e;

  private View view7f090144;

  private View view7f090449;

  private View view7f090143;

  private View view7f090447;

  private View view7f09044a;

  private View view7f090448;

  private View view7f090417;

  private View view7f090435;

  private View view7f090434;

  private View view7f090436;

  private View view7f090431;

  private View view7f090433;

  private View view7f090432;

  private View view7f090472;

  private View view7f090446;

  private View view7f090445;

  private View view7f090440;

  private View view7f090441;

  private View view7f090497;

  private View view7f090496;

  private View view7f090498;

  private View view7f090439;

  private View view7f090469;

  private View view7f09046a;

  private View view7f09046b;

  private View view7f09046c;

  private View view7f09046d;

  private View view7f09046e;

  private View view7f090482;

  @UiThread
  public HomepageFragment_ViewBinding(final HomepageFragment target, View source) {
    this.target = target;

    View view;
    target.xListView = Utils.findRequiredViewAsType(source, R.id.xListView, "field 'xListView'", XListView.class);
    view = Utils.findRequiredView(source, R.id.homepage_title, "field 'homepage_title'");
    target.homepage_title = Utils.castView(view, R.id.homepage_title, "field 'homepage_title'", ImageView.class);
    view7f09042e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homepage_title_layput = Utils.findRequiredViewAsType(source, R.id.homepage_title_layputs, "field 'homepage_title_layput'", Toolbar.class);
    target.homepage_txt_title = Utils.findRequiredViewAsType(source, R.id.homepage_txt_title, "field 'homepage_txt_title'", TextView.class);
    view = source.findViewById(R.id.homepagelist_layput_pj);
    if (view != null) {
      view7f090494 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.linear_yingdao);
    if (view != null) {
      view7f09043d = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.linear_fenqi);
    if (view != null) {
      view7f09043f = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.linear_gongpai);
    if (view != null) {
      view7f09043e = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.linear_hpxh);
    if (view != null) {
      view7f090144 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.linear_bssq);
    if (view != null) {
      view7f090449 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.linear_njdb);
    if (view != null) {
      view7f090143 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.linear_wpzhp);
    if (view != null) {
      view7f090447 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.linear_hczdp);
    if (view != null) {
      view7f09044a = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.linear_wzcx);
    if (view != null) {
      view7f090448 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.lay_discountpackage);
    if (view != null) {
      view7f090417 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.linear_pak);
    if (view != null) {
      view7f090435 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.linear_double_pak);
    if (view != null) {
      view7f090434 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.linear_tem);
    if (view != null) {
      view7f090436 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.linear_eva_pak);
    if (view != null) {
      view7f090431 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.linear_eva_voice);
    if (view != null) {
      view7f090433 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.linear_eva_tem);
    if (view != null) {
      view7f090432 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.lay_appextrapackage);
    if (view != null) {
      view7f090472 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.btn_yqhy);
    if (view != null) {
      view7f090446 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.btn_fxxy);
    if (view != null) {
      view7f090445 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.img_rt_jd);
    if (view != null) {
      view7f090440 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.img_rt_video);
    if (view != null) {
      view7f090441 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.txt_url_1);
    if (view != null) {
      view7f090497 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.txt_url_2);
    if (view != null) {
      view7f090496 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.txt_url_4);
    if (view != null) {
      view7f090498 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.img_tj);
    if (view != null) {
      view7f090439 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.layHot1);
    if (view != null) {
      view7f090469 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.layHot2);
    if (view != null) {
      view7f09046a = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.layHot3);
    if (view != null) {
      view7f09046b = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.layHot4);
    if (view != null) {
      view7f09046c = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.layHot5);
    if (view != null) {
      view7f09046d = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.layHot6);
    if (view != null) {
      view7f09046e = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.layoutHot);
    if (view != null) {
      view7f090482 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
    target.homepage_title = null;
    target.homepage_title_layput = null;
    target.homepage_txt_title = null;

    view7f09042e.setOnClickListener(null);
    view7f09042e = null;
    if (view7f090494 != null) {
      view7f090494.setOnClickListener(null);
      view7f090494 = null;
    }
    if (view7f09043d != null) {
      view7f09043d.setOnClickListener(null);
      view7f09043d = null;
    }
    if (view7f09043f != null) {
      view7f09043f.setOnClickListener(null);
      view7f09043f = null;
    }
    if (view7f09043e != null) {
      view7f09043e.setOnClickListener(null);
      view7f09043e = null;
    }
    if (view7f090144 != null) {
      view7f090144.setOnClickListener(null);
      view7f090144 = null;
    }
    if (view7f090449 != null) {
      view7f090449.setOnClickListener(null);
      view7f090449 = null;
    }
    if (view7f090143 != null) {
      view7f090143.setOnClickListener(null);
      view7f090143 = null;
    }
    if (view7f090447 != null) {
      view7f090447.setOnClickListener(null);
      view7f090447 = null;
    }
    if (view7f09044a != null) {
      view7f09044a.setOnClickListener(null);
      view7f09044a = null;
    }
    if (view7f090448 != null) {
      view7f090448.setOnClickListener(null);
      view7f090448 = null;
    }
    if (view7f090417 != null) {
      view7f090417.setOnClickListener(null);
      view7f090417 = null;
    }
    if (view7f090435 != null) {
      view7f090435.setOnClickListener(null);
      view7f090435 = null;
    }
    if (view7f090434 != null) {
      view7f090434.setOnClickListener(null);
      view7f090434 = null;
    }
    if (view7f090436 != null) {
      view7f090436.setOnClickListener(null);
      view7f090436 = null;
    }
    if (view7f090431 != null) {
      view7f090431.setOnClickListener(null);
      view7f090431 = null;
    }
    if (view7f090433 != null) {
      view7f090433.setOnClickListener(null);
      view7f090433 = null;
    }
    if (view7f090432 != null) {
      view7f090432.setOnClickListener(null);
      view7f090432 = null;
    }
    if (view7f090472 != null) {
      view7f090472.setOnClickListener(null);
      view7f090472 = null;
    }
    if (view7f090446 != null) {
      view7f090446.setOnClickListener(null);
      view7f090446 = null;
    }
    if (view7f090445 != null) {
      view7f090445.setOnClickListener(null);
      view7f090445 = null;
    }
    if (view7f090440 != null) {
      view7f090440.setOnClickListener(null);
      view7f090440 = null;
    }
    if (view7f090441 != null) {
      view7f090441.setOnClickListener(null);
      view7f090441 = null;
    }
    if (view7f090497 != null) {
      view7f090497.setOnClickListener(null);
      view7f090497 = null;
    }
    if (view7f090496 != null) {
      view7f090496.setOnClickListener(null);
      view7f090496 = null;
    }
    if (view7f090498 != null) {
      view7f090498.setOnClickListener(null);
      view7f090498 = null;
    }
    if (view7f090439 != null) {
      view7f090439.setOnClickListener(null);
      view7f090439 = null;
    }
    if (view7f090469 != null) {
      view7f090469.setOnClickListener(null);
      view7f090469 = null;
    }
    if (view7f09046a != null) {
      view7f09046a.setOnClickListener(null);
      view7f09046a = null;
    }
    if (view7f09046b != null) {
      view7f09046b.setOnClickListener(null);
      view7f09046b = null;
    }
    if (view7f09046c != null) {
      view7f09046c.setOnClickListener(null);
      view7f09046c = null;
    }
    if (view7f09046d != null) {
      view7f09046d.setOnClickListener(null);
      view7f09046d = null;
    }
    if (view7f09046e != null) {
      view7f09046e.setOnClickListener(null);
      view7f09046e = null;
    }
    if (view7f090482 != null) {
      view7f090482.setOnClickListener(null);
      view7f090482 = null;
    }
  }
}
