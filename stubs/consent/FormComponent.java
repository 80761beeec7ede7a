// Stand-in: the User Messaging Platform's form subcomponent: the application component a form load
// takes its providers from.
package consent;

public final class FormComponent {
    public final ConsentComponent component;

    public FormComponent(ConsentComponent component) {
        this.component = component;
    }
}
