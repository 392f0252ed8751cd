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
	private final Condicion cierta = regla.crearCondicion("x", Comparador.IGUAL, "x");
	private final Condicion falsa = regla.crearCondicion("x", Comparador.IGUAL, "y");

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
		assertEquals("(x = x) Y \n(x = y)", cierta.toString());
		Operador.O.unirCondiciones(cierta, falsa);
		assertEquals("(x = x) O \n(x = y)", cierta.toString());

		GrupoCondicion grupo = regla.crearGrupoCondicion(new Condicion[] { cierta });
		Operador.Y.unirCondicionesEnGrupo(grupo, regla.crearCondicion("z", Comparador.MAYOR, 1));
		assertEquals("((x = x) O \n(x = y) Y \n(z > 1))", grupo.toString());
	}
}
