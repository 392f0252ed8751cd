/*
 * Checks how conditions are chained by hand and how validar behaves. encadenaAMano builds chains
 * with abrirGrupo, y and o, and compares the printed form after each step. validaComoSeImprime
 * checks validar on two conditions whose left side is a numeric string.
 */
package ar.com.weldevio.rule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ar.com.weldevio.rule.type.Comparador;
import ar.com.weldevio.rule.type.Operador;

public class CondicionTest {

	private final Regla regla = new Regla("r");

	@Test
	public void encadenaAMano() {
		Condicion p = regla.crearCondicion("p", Comparador.IGUAL, 1);
		Condicion q = regla.crearCondicion("q", Comparador.MAYOR, 2);
		Condicion s = regla.crearCondicion("s", Comparador.MENOR, 3);

		p.abrirGrupo(Operador.Y, null).yGrupo(q).oGrupo(s);
		assertEquals("(p = 1) Y \n((q > 2) O \n(s < 3))", p.toString());
		// Opening a new group after p replaces the chain built above, so only t and u follow p in
		// the printed form.
		p.abrirGrupo(Operador.Y, new Condicion[] { regla.crearCondicion("t", Comparador.IGUAL, 2),
				regla.crearCondicion(Operador.O, "u", Comparador.IGUAL, 3) });
		assertEquals("(p = 1) Y \n((t = 2) O \n(u = 3))", p.toString());

		assertSame(q, p.y(q));
		assertSame(s, q.o(s));
		assertEquals("(p = 1) Y \n(q > 2) O \n(s < 3)", p.toString());

		Condicion t = regla.crearCondicion("t", Comparador.IGUAL, 2);
		Condicion u = regla.crearCondicion("u", Comparador.IGUAL, 3);
		// Given an array, o links each member after p under the same operator and returns the last
		// one, here u.
		assertSame(u, p.o(new Condicion[] { t, u }));
		assertEquals("(p = 1) O \n(t = 2) O \n(u = 3)", p.toString());
		assertSame(u, p.y(new Condicion[] { q, u }));
		assertEquals("(p = 1) Y \n(q > 2) Y \n(u = 3)", p.toString());
	}

	@Test
	public void validaComoSeImprime() {
		assertTrue(regla.crearCondicion("3", Comparador.MENOR, 5).validar());
		assertFalse(regla.crearCondicion("5", Comparador.MENOR, 3).validar());
	}
}
