/*
 * Stand-in for the androidx.databinding runtime (no registry here serves it): the component type
 * that generated bindings and DataBindingUtil pass along.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
