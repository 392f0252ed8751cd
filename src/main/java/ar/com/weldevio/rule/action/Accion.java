/*
 * Contract for an action carried out on any object under a given rule.
 */
package ar.com.weldevio.rule.action;

import ar.com.weldevio.rule.Regla;

public interface Accion {
	public <T> void accionar(T objeto, Regla regla);
}
