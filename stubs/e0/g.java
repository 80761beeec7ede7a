// Stand-in: the spring of e0.f_2 under its renamed name; hands on to androidx's SpringForce,
// which rests at 0.
package e0;

import androidx.dynamicanimation.animation.SpringForce;

public final class g {
    public final SpringForce force = new SpringForce(0.0f);

    public void b() {
        force.setStiffness(SpringForce.STIFFNESS_LOW);
    }

    public void a(float dampingRatio) {
        force.setDampingRatio(dampingRatio);
    }
}
