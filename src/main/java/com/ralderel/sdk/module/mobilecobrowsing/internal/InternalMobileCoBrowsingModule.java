/*
 * Holds the app's private view ids and private areas and forwards each change to the CoBrowsingApi
 * module when the core provider returns one. Before a CoBrowsingApi exists, changes are only
 * recorded. createModule then copies both collections under their locks and hands the copies to
 * the new CoBrowsingApi, along with a read-only stream of the indicator icon. Each collection is
 * guarded by synchronizing on itself. ralderelCore is assigned only in createModule, so every
 * method that looks up CoBrowsingApi needs createModule to have run first.
 */
package com.ralderel.sdk.module.mobilecobrowsing.internal;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ralderel.sdk.core.RalderelModule;
import com.ralderel.sdk.core.internal.ICoreProvider;
import com.ralderel.sdk.core.internal.bridge.MobileCoBrowsingModuleBridge;
import com.ralderel.sdk.core.internal.module.AbstractBaseModule;
import com.ralderel.sdk.core.internal.module.IRalderelModuleFactory;
import com.ralderel.sdk.core.internal.webview.WebViewController;
import com.ralderel.sdk.core.ui.IndicatorButtonClickInterceptor;
import com.ralderel.sdk.core.ui.RalderelImageResourceWrapper;
import com.ralderel.sdk.module.mobilecobrowsing.MobileCoBrowsingModule;
import com.ralderel.sdk.module.mobilecobrowsing.PrivateArea;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class InternalMobileCoBrowsingModule
        implements RalderelModule,
        IRalderelModuleFactory,
        MobileCoBrowsingModule,
        MobileCoBrowsingModuleBridge
{

  /**
   * Private view ids registered so far; every access synchronizes on this set.
   */
  private final Set<Integer> privateViews = new HashSet<>();
  /**
   * Keyed by area id, so calling setPrivateArea again with an existing id updates that area in
   * place instead of adding a second one.
   */
  private final Map<String, PrivateArea> privateAreas = new HashMap<>();
  /**
   * Keeps the latest indicator icon and replays it to each new subscriber, so an icon set before
   * createModule is still available on the stream handed over there.
   */
  private final BehaviorSubject<RalderelImageResourceWrapper> _cobrowsingIndicatorResource = BehaviorSubject.create();

  private ICoreProvider ralderelCore;

  @Override
  public void addPrivateView(final int viewId)
  {
    synchronized (privateViews) {
      privateViews.add(viewId);
    }
    // The id is recorded above even when no CoBrowsingApi exists yet, so it is included in the
    // copy that createModule passes on.
    final var cobrowsingApiModule = ralderelCore.getModule(CoBrowsingApi.class);
    if (cobrowsingApiModule != null) {
      cobrowsingApiModule.addPrivateViewId(viewId);
    }
  }

  @Override
  public AbstractBaseModule createModule(
      final ICoreProvider ralderelCore,
      final WebViewController webViewController,
      final Application currentApplication
  )
  {
    // Must run before any other method, as they all dereference ralderelCore.
    this.ralderelCore = ralderelCore;

    // The copies are taken under each lock, so CoBrowsingApi receives a fixed snapshot; later adds
    // and removes reach it only through the forwarding calls.
    final var viewsCopy = new HashSet<Integer>();
    synchronized (privateViews) {
      viewsCopy.addAll(privateViews);
    }

    final var privateAreasCopy = new HashSet<PrivateArea>();
    synchronized (privateAreas) {
      privateAreasCopy.addAll(privateAreas.values());
    }

    // hide() passes the subject on as a plain Observable, so CoBrowsingApi can subscribe to it but
    // cannot push icons into it.
    return new CoBrowsingApi(
        ralderelCore,
        webViewController,
        currentApplication.getApplicationContext(),
        viewsCopy,
        privateAreasCopy,
        _cobrowsingIndicatorResource.hide()
    );
  }

  public Map<String, PrivateArea> getPrivateAreas()
  {
    synchronized (privateAreas) {
      // Returns a copy made under the lock, so callers can iterate it while other threads change
      // the map; the PrivateArea objects in it are the same instances held here.
      return new HashMap<>(privateAreas);
    }
  }

  public Set<Integer> getPrivateViews()
  {
    synchronized (privateViews) {
      return new HashSet<>(privateViews);
    }
  }

  @Override
  public Observable<Boolean> isMobileCoBrowsingActive()
  {
    final var cobrowsingApiModule = ralderelCore.getModule(CoBrowsingApi.class);
    // Without a CoBrowsingApi, cobrowsing is reported as inactive: the stream emits a single false
    // and then completes.
    if (cobrowsingApiModule == null) {
      return Observable.just(false);
    }
    return cobrowsingApiModule
        .isMobileCoBrowsingActive();
  }

  @Override
  public boolean isMobileCoBrowsingActiveValue()
  {
    final var cobrowsingApiModule = ralderelCore.getModule(CoBrowsingApi.class);
    if (cobrowsingApiModule == null) {
      return false;
    }
    return cobrowsingApiModule
        .isMobileCoBrowsingActiveValue();
  }

  @Override
  public void removePrivateArea(final String id)
  {
    final PrivateArea privateArea;
    synchronized (privateAreas) {
      privateArea = privateAreas.remove(id);
    }
    final var cobrowsingApiModule = ralderelCore.getModule(CoBrowsingApi.class);
    // Only an area that was actually removed is forwarded, so an unknown id changes nothing.
    if (privateArea != null && cobrowsingApiModule != null) {
      cobrowsingApiModule.removePrivateArea(privateArea);
    }
  }

  @Override
  public void removePrivateView(final int viewId)
  {
    synchronized (privateViews) {
      privateViews.remove(viewId);
    }
    final var cobrowsingApiModule = ralderelCore.getModule(CoBrowsingApi.class);
    if (cobrowsingApiModule != null) {
      cobrowsingApiModule.removePrivateViewId(viewId);
    }
  }

  @Override
  public void setCoBrowsingIndicatorIcon(final RalderelImageResourceWrapper drawableId)
  {
    // The subject keeps this icon as its latest value, and any later subscriber to the hidden
    // stream receives it first.
    _cobrowsingIndicatorResource.onNext(drawableId);
  }

  @Override
  public void setCobrowsingIndicatorButtonClickInterceptor(
      @NonNull final IndicatorButtonClickInterceptor interceptor
  )
  {
    // Unlike views and areas, the interceptor is not stored here, so one set before a
    // CoBrowsingApi exists is not passed on later.
    final var cobrowsingApiModule = ralderelCore.getModule(CoBrowsingApi.class);
    if (cobrowsingApiModule != null) {
      cobrowsingApiModule.setCobrowsingInterceptor(interceptor);
    }
  }

  @Override
  public PrivateArea setPrivateArea(
      final String id,
      final int x,
      final int y,
      final int width,
      final int height
  )
  {
    final PrivateArea p;
    synchronized (privateAreas) {
      // Example: calling with id a first as (0,0,10,10) and then as (5,5,20,20) leaves one entry
      // holding (5,5,20,20); the same object is returned both times and is passed to
      // addPrivateArea both times.
      final var found = privateAreas.get(id);
      if (found == null) {
        p = new PrivateArea(id, x, y, width, height);
        privateAreas.put(id, p);
      } else {
        found.setX(x).setY(y).setWidth(width).setHeight(height);
        p = found;
      }
    }
    final var cobrowsingApiModule = ralderelCore.getModule(CoBrowsingApi.class);
    if (cobrowsingApiModule != null) {
      cobrowsingApiModule.addPrivateArea(p);
    }
    return p;
  }
}
