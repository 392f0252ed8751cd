package ar.com.weldevio.rule.type;

/**
 * Estado de una Regla; una regla nueva empieza en TEST.
 */
public enum Estado {
	/**
	 * The only state, so every Regla reports TEST.
	 */
	TEST
}
