/*
 * Contract for an object that supplies a rule through createRegla.
 */
package ar.com.weldevio.rule.factory;

import ar.com.weldevio.rule.Regla;

public interface ReglaFactory {
	public Regla createRegla();
}
