/*
 * Checks each Comparador on small integers, TIENE on a list, and the symbol printed for
 * MENOR_IGUAL. It also checks the wrapped error that TIENE raises when its second argument is not
 * a collection.
 */
package ar.com.weldevio.rule.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

public class ComparadorTest {

	/** Una coleccion que tambien es Comparable, como pide la firma de comparar. */
	@SuppressWarnings("serial")
	private static class Lista extends ArrayList<String> implements Comparable<String> {
		/**
		 * compareTo returns 0 for every argument, yet the assertions below still expect TIENE not
		 * to match "b".
		 */
		public int compareTo(String otro) {
			return 0;
		}
	}

	@Test
	public void comparaYImprimeSuSimbolo() {
		assertTrue(Comparador.IGUAL.comparar(3, 3));
		assertFalse(Comparador.IGUAL.comparar(3, 4));
		assertTrue(Comparador.DISTINTO.comparar(3, 4));
		// PASO_POR is expected to be false even for equal values.
		assertFalse(Comparador.PASO_POR.comparar(3, 3));
		// aComparar 3 contra valor 5
		assertTrue(Comparador.MENOR.comparar(5, 3));
		assertFalse(Comparador.MENOR.comparar(3, 5));
		assertTrue(Comparador.MENOR_IGUAL.comparar(3, 3));
		assertFalse(Comparador.MENOR_IGUAL.comparar(3, 5));
		// The second argument is the left side here too, so MAYOR(3, 5) reads 5 > 3.
		assertTrue(Comparador.MAYOR.comparar(3, 5));
		assertFalse(Comparador.MAYOR.comparar(5, 3));
		assertTrue(Comparador.MAYOR_IGUAL.comparar(3, 3));
		assertFalse(Comparador.MAYOR_IGUAL.comparar(5, 3));

		Lista lista = new Lista();
		lista.add("a");
		assertTrue(Comparador.TIENE.comparar("a", lista));
		assertFalse(Comparador.TIENE.comparar("b", lista));

		assertEquals("<=", Comparador.MENOR_IGUAL.toString());
	}

	@Test
	public void tieneSobreAlgoQueNoEsColeccionFalla() {
		// The message names the comparator, and the ClassCastException from treating the string as
		// a collection is kept as the cause.
		RuntimeException e = assertThrows(RuntimeException.class, () -> Comparador.TIENE.comparar("a", "abc"));
		assertEquals("No se pudieron comparar valor con este comparador (TIENE).", e.getMessage());
		assertTrue(e.getCause() instanceof ClassCastException);
	}
}
