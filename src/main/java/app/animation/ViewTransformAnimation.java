/*
 * Lets code give a View transform properties (alpha, pivot, rotation about three axes, scale,
 * translation and position) by attaching a zero-length animation that keeps applying them.
 * getInstance finds or creates the one animation for a view. Setters store a value and ask for a
 * redraw, and on each draw applyTransformation turns the stored values into a Transformation's
 * alpha and matrix. Setters that change the drawn area compute the parent-space bounds before and
 * after the change and invalidate their union in the parent, so pixels left by the old transform
 * are repainted. Each instance holds its view weakly, and the cache keys views weakly.
 */
package app.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ViewTransformAnimation extends Animation {
  /**
   * One instance per view, keyed weakly so the cache does not keep a detached view in memory.
   */
  private static final WeakHashMap<View, ViewTransformAnimation> animationsByView =
      new WeakHashMap<View, ViewTransformAnimation>();

  /**
   * Parses the platform's SDK string; true on releases before Honeycomb.
   */
  public static final boolean LEGACY = Integer.valueOf(Build.VERSION.SDK).intValue() < Build.VERSION_CODES.HONEYCOMB;

  /**
   * Reused for every 3D rotation so no Camera is allocated per frame.
   */
  private final Camera camera = new Camera();
  private final WeakReference<View> viewRef;
  private float alpha = 1;

  private float pivotX;
  private float pivotY;
  private boolean pivotSet;

  private float rotationZ;
  private float rotationX;
  private float rotationY;

  private float scaleX = 1;
  private float scaleY = 1;

  private float translationX;
  private float translationY;

  /**
   * Parent-space area the view covered under the last computed transform; updateBounds fills it
   * before a change so invalidateParent can repaint it as well.
   */
  private final RectF bounds = new RectF();
  /**
   * Scratch storage for computeBounds, reused so setters do not allocate.
   */
  private final RectF tempBounds = new RectF();
  private final Matrix matrix = new Matrix();

  /**
   * A cached instance is reused only while it is still the view's current animation. If something
   * else replaced it, a new one is made and attached, and its transform values start again from
   * the defaults.
   */
  public static ViewTransformAnimation getInstance(View view) {
    ViewTransformAnimation animation = animationsByView.get(view);
    if (animation == null || animation != view.getAnimation()) {
      animation = new ViewTransformAnimation(view);
      animationsByView.put(view, animation);
    }
    return animation;
  }

  private ViewTransformAnimation(View view) {
    // Zero duration with fill-after makes the animation end at once yet keep its final
    // transformation on every later draw.
    setDuration(0);
    setFillAfter(true);
    view.setAnimation(this);
    viewRef = new WeakReference<View>(view);
  }

  @Override protected void applyTransformation(float interpolatedTime, Transformation t) {
    // If the view has been collected, the transformation is left untouched.
    View view = viewRef.get();
    if (view == null) return;
    t.setAlpha(alpha);
    applyMatrix(t.getMatrix(), view);
  }

  /**
   * The camera's getMatrix overwrites m, so rotation must come first, and scale and translation
   * are post-concatenated onto it. With no pivot set, both axes pivot on the view centre.
   */
  private void applyMatrix(Matrix m, View view) {
    float viewWidth = view.getWidth();
    float viewHeight = view.getHeight();
    float px = pivotSet ? pivotX : viewWidth / 2;
    float py = pivotSet ? pivotY : viewHeight / 2;

    if (rotationX != 0 || rotationY != 0 || rotationZ != 0) {
      Camera camera = this.camera;
      camera.save();
      camera.rotateX(rotationX);
      camera.rotateY(rotationY);
      camera.rotateZ(-rotationZ);
      camera.getMatrix(m);
      camera.restore();

      // Moves the pivot to the origin before the rotation and back after it, so the view turns
      // about the pivot instead of its top-left corner.
      m.preTranslate(-px, -py);
      m.postTranslate(px, py);
    }

    float sx = scaleX;
    float sy = scaleY;
    if (sx != 1 || sy != 1) {
      m.postScale(sx, sy);
      // postScale scales about the origin, and this shift puts the pivot back where it was. With
      // width 100, pivot 50 and scale 2, sPreX = -(0.5)*(200-100) = -50, so point 50 scales to 100
      // and moves back to 50.
      final float sPreX = -(px / viewWidth) * ((sx * viewWidth) - viewWidth);
      final float sPreY = -(py / viewHeight) * ((sy * viewHeight) - viewHeight);
      m.postTranslate(sPreX, sPreY);
    }

    // Applied last, so the translation is neither rotated nor scaled.
    m.postTranslate(translationX, translationY);
  }

  /**
   * Maps the view's own rectangle through the current transform, then offsets it by left and top
   * to get parent coordinates.
   */
  private void computeBounds(RectF b, View view) {
    b.set(0, 0, view.getWidth(), view.getHeight());
    Matrix m = matrix;
    m.reset();
    applyMatrix(m, view);
    m.mapRect(b);
    b.offset(view.getLeft(), view.getTop());
    // Keeps left <= right and top <= bottom for the union and the outward rounding in
    // invalidateParent.
    if (b.right < b.left) {
      final float f = b.left;
      b.left = b.right;
      b.right = f;
    }
    if (b.bottom < b.top) {
      final float f = b.top;
      b.top = b.bottom;
      b.bottom = f;
    }
  }

  /**
   * The transformed view can draw outside its own frame, so the parent is invalidated over the old
   * bounds united with the new ones. Edges are rounded outward with floor and ceil so partly
   * touched pixels are covered.
   */
  private void invalidateParent() {
    View view = viewRef.get();
    if (view == null || view.getParent() == null) return;
    final RectF bounds = tempBounds;
    computeBounds(bounds, view);
    bounds.union(this.bounds);
    ((View) view.getParent())
        .invalidate((int) Math.floor(bounds.left), (int) Math.floor(bounds.top),
            (int) Math.ceil(bounds.right), (int) Math.ceil(bounds.bottom));
  }

  private void updateBounds() {
    View view = viewRef.get();
    if (view == null) return;
    computeBounds(bounds, view);
  }

  public float getAlpha() {
    return alpha;
  }

  public float getPivotX() {
    return pivotX;
  }

  public float getPivotY() {
    return pivotY;
  }

  public float getRotationZ() {
    return rotationZ;
  }

  public float getRotationX() {
    return rotationX;
  }

  public float getRotationY() {
    return rotationY;
  }

  public float getScaleX() {
    return scaleX;
  }

  public float getScaleY() {
    return scaleY;
  }

  public int getScrollX() {
    View view = viewRef.get();
    return view == null ? 0 : view.getScrollX();
  }

  public int getScrollY() {
    View view = viewRef.get();
    return view == null ? 0 : view.getScrollY();
  }

  public float getTranslationX() {
    return translationX;
  }

  public float getTranslationY() {
    return translationY;
  }

  /**
   * Layout position plus translation, or 0 when the view is gone.
   */
  public float getX() {
    View view = viewRef.get();
    return view == null ? 0 : view.getLeft() + translationX;
  }

  public float getY() {
    View view = viewRef.get();
    return view == null ? 0 : view.getTop() + translationY;
  }

  /**
   * Alpha does not change the drawn area, so only the view itself is invalidated.
   */
  public void setAlpha(float value) {
    if (alpha != value) {
      alpha = value;
      View view = viewRef.get();
      if (view != null) view.invalidate();
    }
  }

  /**
   * The first pivot call sets pivotSet even if the value matches. From then on the other axis uses
   * its stored value, which starts at 0 instead of the centre: setPivotX(10) on a 100 by 100 view
   * gives pivot (10, 0).
   */
  public void setPivotX(float value) {
    if (!pivotSet || pivotX != value) {
      // Each area setter captures the old bounds before the change and invalidates after it.
      // Swapping these steps would leave the old area unpainted.
      updateBounds();
      pivotSet = true;
      pivotX = value;
      invalidateParent();
    }
  }

  public void setPivotY(float value) {
    if (!pivotSet || pivotY != value) {
      updateBounds();
      pivotSet = true;
      pivotY = value;
      invalidateParent();
    }
  }

  public void setRotationZ(float value) {
    if (rotationZ != value) {
      updateBounds();
      rotationZ = value;
      invalidateParent();
    }
  }

  public void setRotationX(float value) {
    if (rotationX != value) {
      updateBounds();
      rotationX = value;
      invalidateParent();
    }
  }

  public void setRotationY(float value) {
    if (rotationY != value) {
      updateBounds();
      rotationY = value;
      invalidateParent();
    }
  }

  public void setScaleX(float value) {
    if (scaleX != value) {
      updateBounds();
      scaleX = value;
      invalidateParent();
    }
  }

  public void setScaleY(float value) {
    if (scaleY != value) {
      updateBounds();
      scaleY = value;
      invalidateParent();
    }
  }

  public void setTranslationX(float value) {
    if (translationX != value) {
      updateBounds();
      translationX = value;
      invalidateParent();
    }
  }

  public void setTranslationY(float value) {
    if (translationY != value) {
      updateBounds();
      translationY = value;
      invalidateParent();
    }
  }

  /**
   * Converted to a translation relative to the layout left: with left 20, setX(50) stores
   * translationX 30. Does nothing when the view is gone.
   */
  public void setX(float value) {
    View view = viewRef.get();
    if (view != null) setTranslationX(value - view.getLeft());
  }

  public void setY(float value) {
    View view = viewRef.get();
    if (view != null) setTranslationY(value - view.getTop());
  }
}
