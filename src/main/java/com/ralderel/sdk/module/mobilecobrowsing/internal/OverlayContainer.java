/*
 * Draws masks onto captured bitmaps and decides whether a touch point is private, using three
 * concurrent maps that act as sets. Callers register and remove entries, configure paints and
 * colors through the chainable with* methods, then call overlayPrivateAreas, overlayPrivateViews
 * and overlayRalderelUis on each bitmap. Private areas and private views go through
 * overlayByPosition, which draws a background-colored rounded rectangle, the given image centered
 * in it, and a border. Ralderel UIs go through drawViewOnCanvas, which draws a background fill,
 * centered text and a border. Private view ids are resolved under the view passed to each call.
 */
package com.ralderel.sdk.module.mobilecobrowsing.internal;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewParent;

import com.ralderel.sdk.core.internal.ui.utils.UiUtil;
import com.ralderel.sdk.module.mobilecobrowsing.PrivateArea;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import strings.NativeReporter;

/**
 * Holds what must be masked in captured screen images: explicit private areas, private view ids
 * and Ralderel's own UI views. It draws the masks onto a bitmap and tells whether a screen point
 * falls inside any of them.
 */
public class OverlayContainer
{

  public static final String DEFAULT_COBROWSING_TEXT = null;
  public static final int SECURE_FIELD_BORDER_RADIUS = 0;
  public static final int SECURE_FIELD_BORDER_WIDTH = 0;

  private static final int DEFAULT_SECURE_FIELD_BACKGROUND_COLOR = 0;
  private static final int DEFAULT_SECURE_FIELD_BORDER_COLOR = 0;

  /**
   * The initial text comes from NativeReporter; withCobrowsingText can replace it, and a null
   * value makes drawViewOnCanvas use a second NativeReporter string.
   */
  private String cobrowsingText = NativeReporter.getString(70120);
  private int secureFieldBackgroundColor = Color.WHITE;
  private int secureFieldBorderColor = Color.RED;

  private final Paint fillPaintForSecrets = new Paint();
  private final Paint borderPaintForSecrets = new Paint();
  private final Paint textPaintForSecrets = new Paint();

  /**
   * Each map stores an entry as both key and value, acting as a set that can be read while other
   * threads add or remove entries.
   */
  private final Map<PrivateArea, PrivateArea> privateAreas;
  private final Map<Integer, Integer> privateViewsIds;
  private final Map<View, View> ralderelUisToHide;
  /**
   * The image is drawn at its own size in the center of each area or view mask, so an image larger
   * than the mask extends past the mask's edges.
   */
  private final Bitmap privateSelectedImage;

  public OverlayContainer(final Bitmap privateSelectedImage)
  {
    this.privateSelectedImage = privateSelectedImage;
    privateViewsIds = new ConcurrentHashMap<>();
    privateAreas = new ConcurrentHashMap<>();
    ralderelUisToHide = new ConcurrentHashMap<>();
  }

  /**
   * True when view is parentView, when view's root is parentView, or when parentView is found by
   * walking up the parent chain; null for either argument gives false.
   */
  private static boolean isSubviewOf(final View view, final View parentView)
  {
    if (view == null || parentView == null) {
      return false;
    }
    if (view == parentView || view.getRootView() == parentView) {
      return true;
    }
    ViewParent localParent = view.getParent();
    while (localParent != null) {
      if (localParent == parentView) {
        return true;
      }
      localParent = localParent.getParent();
    }
    return false;
  }

  /**
   * The visibility check runs last, so visibleRect is filled with the view's on-screen rectangle
   * only when every other check passes; drawViewOnCanvas then reuses that rectangle. Views 1 pixel
   * tall or less are skipped.
   */
  private boolean shouldDrawView(final View ralderelView, final View activeRootView, final Rect visibleRect)
  {
    return ralderelView != null &&
        ralderelView.getHeight() > 1 &&
        UiUtil.isVisibleInTree(ralderelView) &&
        isSubviewOf(ralderelView, activeRootView) &&
        ralderelView.getGlobalVisibleRect(visibleRect);
  }

  private boolean touchesPrivateAreas(final int x, final int y)
  {
    for (final var entryPosition : privateAreas.entrySet()) {
      // Rect.contains includes the left and top edges but excludes the right and bottom edges: for
      // an area at (10,20) sized 100 by 50, (10,20) is private and (110,20) is not.
      final var privateArea = new Rect(
          entryPosition.getValue().getX(),
          entryPosition.getValue().getY(),
          entryPosition.getValue().getX() + entryPosition.getValue().getWidth(),
          entryPosition.getValue().getY() + entryPosition.getValue().getHeight()
      );

      if (privateArea.contains(x, y)) {
        return true;
      }
    }

    return false;
  }

  private boolean touchesPrivateViews(final View topView, final int x, final int y)
  {
    if (topView == null) {
      return false;
    }

    final var viewBounds = new Rect();
    for (final var privateViewId : privateViewsIds.keySet()) {
      // Ids are resolved under topView on every call, so a view outside that hierarchy, or one
      // that is not VISIBLE, is not counted; the first match ends the search.
      final var privateView = topView.findViewById(privateViewId);
      if (privateView != null &&
          privateView.getVisibility() == View.VISIBLE &&
          privateView.getGlobalVisibleRect(viewBounds) &&
          viewBounds.contains(x, y)) {
        return true;
      }
    }

    return false;
  }

  private boolean touchesRalderelViews(final View topView, final int x, final int y)
  {
    final var viewBounds = new Rect();
    for (final var ralderelView : ralderelUisToHide.keySet()) {
      // A Ralderel view counts only if it and its direct parent are both VISIBLE, it lies under
      // topView, and its visible on-screen part contains the point.
      if (ralderelView != null &&
          ralderelView.getVisibility() == View.VISIBLE &&
          ralderelView.getParent() != null &&
          ralderelView.getParent() instanceof View &&
          ((View) ralderelView.getParent()).getVisibility() == View.VISIBLE &&
          isSubviewOf(ralderelView, topView) &&
          ralderelView.getGlobalVisibleRect(viewBounds) &&
          viewBounds.contains(x, y)) {
        return true;
      }
    }

    return false;
  }

  public void addPrivateArea(final PrivateArea privateArea)
  {
    privateAreas.put(privateArea, privateArea);
  }

  public void addPrivateView(final int privateViewId)
  {
    privateViewsIds.put(privateViewId, privateViewId);
  }

  public void addRalderelUiToHide(final View ralderelUiToHide)
  {
    ralderelUisToHide.put(ralderelUiToHide, ralderelUiToHide);
  }

  public void drawViewOnCanvas(
      final View ralderelUi,
      final Canvas canvas,
      final Rect visibleRect
  )
  {
    final int[] location = new int[2];

    // Moves visibleRect so its top-left corner is the view's screen location while keeping its
    // size; for example, a rect (0,100)-(200,150) for a view at screen (0,80) becomes
    // (0,80)-(200,130).
    ralderelUi.getLocationOnScreen(location);

    visibleRect.offset(
        location[0] - visibleRect.left,
        location[1] - visibleRect.top
    );

    final var boundingBoxF = new RectF(visibleRect);

    // Mask the Ralderel UI with a rounded rectangle
    canvas.drawRoundRect(boundingBoxF, 15.0f, 15.0f, fillPaintForSecrets);

    // Fill the background of the overlay with a color
    fillPaintForSecrets.setColor(secureFieldBackgroundColor);
    canvas.drawRoundRect(boundingBoxF, 15.0f, 15.0f, fillPaintForSecrets);

    // Draw the text centered on the overlay
    final var text = cobrowsingText != null
        ? cobrowsingText
        : NativeReporter.getString(70121);
    // x is the horizontal center, so the text is centered only when the text paint uses center
    // alignment; y shifts the midline by half of descent plus ascent so the glyphs sit vertically
    // centered.
    final float x = visibleRect.left + visibleRect.width() / 2.0f;
    final float y = visibleRect.top + visibleRect.height() / 2.0f -
        ((textPaintForSecrets.descent() + textPaintForSecrets.ascent()) / 2.0f);
    canvas.drawText(text, x, y, textPaintForSecrets);

    // Draw the border of the overlay
    borderPaintForSecrets.setColor(secureFieldBorderColor);
    canvas.drawRoundRect(boundingBoxF, 15.0f, 15.0f, borderPaintForSecrets);
  }

  public Set<Integer> getPrivateViewsIds()
  {
    // Returns the map's live key set rather than a copy, so it reflects later adds and removes.
    return privateViewsIds.keySet();
  }

  public int getSecureFieldBackgroundColor()
  {
    return secureFieldBackgroundColor;
  }

  public int getSecureFieldBorderColor()
  {
    return secureFieldBorderColor;
  }

  /**
   * A touch is private if it lands in a private area, a visible private view or a visible Ralderel UI
   * view, checked in that order and stopping at the first match.
   */
  public boolean isPrivateTouch(final View topView, final int x, final int y)
  {
    return (
        touchesPrivateAreas(x, y) ||
            touchesPrivateViews(topView, x, y) ||
            touchesRalderelViews(topView, x, y)
    );
  }

  public void overlayByPosition(
      int[] position,
      Rect visibleRect,
      Canvas canvas
  )
  {
    // Same move as in drawViewOnCanvas: the rect keeps its size, but its top-left corner becomes
    // position.
    visibleRect.offset(
        position[0] - visibleRect.left,
        position[1] - visibleRect.top
    );
    final var boundingBoxF = new RectF(visibleRect);

    // Mask the area with a filled rounded rectangle and the private image in its center
    fillPaintForSecrets.setColor(secureFieldBackgroundColor);
    canvas.drawRoundRect(boundingBoxF, 15.0f, 15.0f, fillPaintForSecrets);
    // Centers the image: for a 200 by 100 rect at (0,0) and a 40 by 40 image, the image is drawn
    // at (80,30).
    canvas.drawBitmap(
        privateSelectedImage,
        visibleRect.left + visibleRect.width() / 2.0f - privateSelectedImage.getWidth() / 2.0f,
        visibleRect.top + visibleRect.height() / 2.0f - privateSelectedImage.getHeight() / 2.0f,
        null
    );

    // Draw the border of the overlay
    borderPaintForSecrets.setColor(secureFieldBorderColor);
    canvas.drawRoundRect(boundingBoxF, 15.0f, 15.0f, borderPaintForSecrets);
  }

  public void overlayPrivateAreas(final Bitmap bitmap)
  {
    if (privateAreas.isEmpty()) {
      return;
    }

    for (final var privateArea : privateAreas.keySet()) {
      final var position = new int[2];
      // The position is the area's own corner, so overlayByPosition leaves the rect where it is;
      // each area gets its own Canvas on the same bitmap.
      position[0] = privateArea.getX();
      position[1] = privateArea.getY();
      final var visibleRect = new Rect(
          privateArea.getX(),
          privateArea.getY(),
          privateArea.getX() + privateArea.getWidth(),
          privateArea.getY() + privateArea.getHeight()
      );
      overlayByPosition(position, visibleRect, new Canvas(bitmap));
    }
  }

  public void overlayPrivateViews(
      final View topView,
      final Bitmap bitmap
  )
  {
    if (privateViewsIds.isEmpty()) {
      return;
    }

    final var visibleRect = new Rect();
    final var globalOffset = new Point();
    for (final var privateViewId : privateViewsIds.keySet()) {
      final var privateView = topView.findViewById(privateViewId);
      if (privateView != null &&
          privateView.getVisibility() == View.VISIBLE &&
          privateView.getGlobalVisibleRect(visibleRect, globalOffset)) {
        final int[] position = new int[2];
        // The mask starts at the screen origin of the view's visible part, with that part's size.
        privateView.getLocationOnScreen(position);
        // getGlobalVisibleRect gives both the rect and the view's offset in root coordinates, and
        // their difference is how far the visible part is inset within the view; a view at screen
        // (0,300) whose top 40 pixels are clipped gets an inset of 40, so the mask starts at y
        // 340.
        position[0] += visibleRect.left - globalOffset.x;
        position[1] += visibleRect.top - globalOffset.y;
        overlayByPosition(position, visibleRect, new Canvas(bitmap));
      }
    }
  }

  public void overlayRalderelUis(
      final View activeRootView,
      final Bitmap bitmap
  )
  {
    if (ralderelUisToHide.isEmpty()) {
      return;
    }

    for (final View ralderelUi : ralderelUisToHide.keySet()) {
      final var canvas = new Canvas(bitmap);
      // Each view gets a fresh Rect, which shouldDrawView fills before drawViewOnCanvas moves it.
      final var visibleRect = new Rect();

      if (shouldDrawView(ralderelUi, activeRootView, visibleRect)) {
        drawViewOnCanvas(
            ralderelUi,
            canvas,
            visibleRect
        );
      }
    }
  }

  public void removePrivateArea(final PrivateArea area)
  {
    privateAreas.remove(area);
  }

  public void removePrivateViewId(final int privateViewId)
  {
    privateViewsIds.remove(privateViewId);
  }

  public OverlayContainer withBorderPaint(final Paint.Style borderStyle)
  {
    borderPaintForSecrets.setStyle(borderStyle);
    // The border stroke width is always set to 5 pixels here, whatever style is passed.
    borderPaintForSecrets.setStrokeWidth(5.0f);
    return this;
  }

  public OverlayContainer withCobrowsingText(final String cobrowsingText)
  {
    this.cobrowsingText = cobrowsingText;
    return this;
  }

  public OverlayContainer withFillPaint(final Paint.Style fillStyle)
  {
    fillPaintForSecrets.setStyle(fillStyle);
    return this;
  }

  public OverlayContainer withSecureFieldBackgroundColor(final int backgroundColor)
  {
    secureFieldBackgroundColor = backgroundColor;
    return this;
  }

  public OverlayContainer withSecureFieldBorderColor(final int borderColor)
  {
    secureFieldBorderColor = borderColor;
    return this;
  }

  public OverlayContainer withTextAlign(final Paint.Align textAlign)
  {
    // drawViewOnCanvas places the text at the rect's center x, so only Paint.Align.CENTER centers
    // it horizontally.
    textPaintForSecrets.setTextAlign(textAlign);
    return this;
  }

  public OverlayContainer withTextSize(final float textSize)
  {
    textPaintForSecrets.setTextSize(textSize);
    return this;
  }

  public OverlayContainer withTextTypeface(final Typeface typeface)
  {
    textPaintForSecrets.setTypeface(typeface);
    return this;
  }


  static {
    // Runs once when the class is first loaded, before any instance is built and before the
    // cobrowsingText initializer fetches its string.
    NativeReporter.register(OverlayContainer.class, 373);
  }
}
