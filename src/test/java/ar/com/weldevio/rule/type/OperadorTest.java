/*
 * Checks that Y and O combine the validar results of two conditions. It also checks that the
 * joining methods attach a condition after another one, or at the end of a group, under the chosen
 * operator.
 */
package ar.com.weldevio.rule.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ar.com.weldevio.rule.Condicion;
import ar.com.weldevio.rule.GrupoCondicion;
import ar.com.weldevio.rule.Regla;

public class OperadorTest {

	private final Regla regla = new Regla("r");
	private final Condicion cierta = regla.crearCondicion("3", Comparador.MENOR, 5);
	private final Condicion falsa = regla.crearCondicion("5", Comparador.MENOR, 3);

	@Test
	public void operaSobreLaValidacion() {
		assertTrue(Operador.Y.operar(cierta, cierta));
		assertFalse(Operador.Y.operar(cierta, falsa));
		assertFalse(Operador.Y.operar(falsa, cierta));
		assertTrue(Operador.O.operar(falsa, cierta));
		assertTrue(Operador.O.operar(cierta, falsa));
		assertFalse(Operador.O.operar(falsa, falsa));
	}

	@Test
	public void uneConSuOperador() {
		Operador.Y.agregarOperador(cierta, falsa);
		assertEquals("(3 < 5) Y \n(5 < 3)", cierta.toString());
		// Joining the same pair again with O replaces the earlier Y instead of adding a second
		// link.
		Operador.O.unirCondiciones(cierta, falsa);
		assertEquals("(3 < 5) O \n(5 < 3)", cierta.toString());

		GrupoCondicion grupo = regla.crearGrupoCondicion(new Condicion[] { cierta });
		// The new condition joins at the end of the group's chain, after falsa, which cierta still
		// links to.
		Operador.Y.unirCondicionesEnGrupo(grupo, regla.crearCondicion("z", Comparador.MAYOR, 1));
		assertEquals("((3 < 5) O \n(5 < 3) Y \n(z > 1))", grupo.toString());
	}
}
