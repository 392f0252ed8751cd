/*
 * Builds rules through Regla's chained add methods and checks their printed form, counts, lookups,
 * removals and error messages. reglaAgrupada nests one group inside another after a plain
 * condition, and reglaDeTres chains three plain conditions. Each test builds a new rule from these
 * helpers because removerCondicion changes the rule it is called on. assertMensaje checks only the
 * message of the RuntimeException that is thrown.
 */
package ar.com.weldevio.rule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import ar.com.weldevio.rule.type.Comparador;
import ar.com.weldevio.rule.type.Estado;
import ar.com.weldevio.rule.type.Operador;

public class ReglaTest {

	private static Regla reglaAgrupada() {
		Regla regla = new Regla("r");
		GrupoCondicion interno = regla.crearGrupoCondicion(Operador.Y, new Condicion[] {
				regla.crearCondicion("a", Comparador.IGUAL, 1),
				regla.crearCondicion(Operador.O, "b", Comparador.MAYOR, 2) });
		// The inner group is the second member of the outer group, and its own Y joins it to c,
		// giving (d /= 4) O ((c <= 3) Y ((a = 1) O (b > 2))).
		return regla.agregarCondicion("d", Comparador.DISTINTO, 4)
				.agregarGrupoCondicion(Operador.O, new Condicion[] {
						regla.crearCondicion("c", Comparador.MENOR_IGUAL, 3), interno });
	}

	private static Regla reglaDeTres() {
		return new Regla("r").agregarCondicion("a", Comparador.IGUAL, 1)
				.agregarCondicion(Operador.Y, "b", Comparador.IGUAL, 2)
				.agregarCondicion(Operador.O, "c", Comparador.IGUAL, 3);
	}

	private static void assertMensaje(String mensaje, ThrowingRunnable llamada) {
		assertEquals(mensaje, assertThrows(RuntimeException.class, llamada).getMessage());
	}

	@Test
	public void construyeEImprimeLaRegla() {
		Regla regla = new Regla("peso")
				.agregarCondicion("peso", Comparador.MAYOR, 10)
				.agregarCondicion(Operador.Y, "compania", Comparador.IGUAL, "ACME");

		assertEquals(Estado.TEST, regla.getEstado());
		assertEquals("Regla (peso):\nEstado: TEST\nCondicion: (peso > 10) Y \n(compania = ACME)\n", regla.toString());
		assertEquals("(peso > 10) Y \n(compania = ACME)", regla.getRegla());
	}

	@Test
	public void agrupaCondicionesAnidadas() {
		assertEquals("(d /= 4) O \n((c <= 3) Y \n((a = 1) O \n(b > 2)))", reglaAgrupada().getRegla());
	}

	@Test
	public void grupoRechazaElementoSinOperador() {
		final Regla regla = new Regla("r");
		// The second condition has no operator, so building the group is expected to fail.
		assertMensaje("Existe una condicion previa. Se debe definir un operador logico ('Y' o 'O').", () ->
				regla.crearGrupoCondicion(new Condicion[] {
						regla.crearCondicion("a", Comparador.IGUAL, 1),
						regla.crearCondicion("b", Comparador.IGUAL, 2) }));
	}

	@Test
	public void cuentaCondicionesYGrupos() {
		Regla regla = reglaAgrupada();
		// Four counts every plain condition, nested ones included (d, c, a, b); two counts the
		// outer and the inner group.
		assertEquals(4, regla.getCantidadCondiciones());
		assertEquals(2, regla.getCantidadGrupos());

		Regla vacia = new Regla("vacia");
		assertEquals(0, vacia.getCantidadCondiciones());
		assertEquals(0, vacia.getCantidadGrupos());
	}

	@Test
	public void buscaYRemuevePorPosicion() {
		final Regla regla = reglaDeTres();
		Condicion b = regla.getCondicion(1);
		assertEquals("b", b.getElemento());

		assertSame(b, regla.removerCondicion(1));
		assertEquals("(a = 1) Y \n(c = 3)", regla.getRegla());
		// Removing index 1 again drops c, which had moved into b's place.
		regla.removerCondicion(1);
		assertEquals("(a = 1)", regla.getRegla());
		// The first remaining condition is expected to carry no operator.
		assertNull(regla.getCondicion(0).getOperador());
		regla.removerCondicion(0);
		assertEquals(0, regla.getCantidadCondiciones());

		final Regla otra = reglaDeTres();
		assertMensaje("La condicion en posicion [5] no existe. Hay solo [3] condiciones.", () -> otra.getCondicion(5));
		// Index 3 equals the count of three, so it is one past the last valid position.
		assertMensaje("No hay suficientes condiciones. Solo existen [3] condiciones.", () -> otra.removerCondicion(3));
		assertTrue(reglaAgrupada().getCondicion(1) instanceof GrupoCondicion);
	}
}
