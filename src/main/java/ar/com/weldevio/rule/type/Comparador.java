/*
 * Comparison operators for rules, each constant supplying its own comparar test and a display
 * symbol; toString returns the symbol, while getValue returns the string given to the constructor,
 * which matches the constant's name. Every test calls compareTo on the second argument, aComparar,
 * passing the first, valor, so the reference value sits on the left of the comparison.
 */
package ar.com.weldevio.rule.type;

import java.util.Collection;

public enum Comparador {
	// -- SENTENCIAS COMPARATIVAS LOGICAS
	PASO_POR("PASO_POR") {
		public <T> boolean comparar(T valor, Comparable<T> aComparar) {
			// Same test as DISTINTO: true whenever compareTo reports the two values unequal.
			return (aComparar.compareTo(valor) != 0);
		}
		@Override
		public String getSimbolo() {
			return "->";
		}		
	}, 
	TIENE("TIENE") {
		@SuppressWarnings("unchecked")
		public <T> boolean comparar(T valor, Comparable<T> aComparar) {
			boolean contieneValor;
			try {
				@SuppressWarnings("rawtypes")
				Collection<T> valores = (Collection) aComparar;
				contieneValor = valores.contains(valor);
			} catch (ClassCastException e) {
				throw new RuntimeException("No se pudieron comparar valor con este comparador (TIENE).", e);
			}
			return contieneValor;
		}
		@Override
		public String getSimbolo() {
			return "C";
		}		
	}, 
	DISTINTO("DISTINTO") {
		public <T> boolean comparar(T valor, Comparable<T> aComparar) {
			return (aComparar.compareTo(valor) != 0);
		}
		@Override
		public String getSimbolo() {
			return "/=";
		}		
	}, 
	IGUAL("IGUAL") {
		public <T> boolean comparar(T valor, Comparable<T> aComparar) {
			return (aComparar.compareTo(valor) == 0);
		}
		@Override
		public String getSimbolo() {
			return "=";
		}		
	}, 
	MENOR_IGUAL("MENOR_IGUAL") {
		public <T> boolean comparar(T valor, Comparable<T> aComparar) {
			return (aComparar.compareTo(valor) <= 0);
		}
		@Override
		public String getSimbolo() {
			return "<=";
		}		
	}, 
	MENOR("MENOR") {
		public <T> boolean comparar(T valor, Comparable<T> aComparar) {
			// Reads as aComparar < valor: with aComparar 3 and valor 5, compareTo is negative, so
			// MENOR is true and MAYOR false.
			return (aComparar.compareTo(valor) < 0);
		}
		@Override
		public String getSimbolo() {
			return "<";
		}		
	}, 
	MAYOR("MAYOR") {
		public <T> boolean comparar(T valor, Comparable<T> aComparar) {
			return (aComparar.compareTo(valor) > 0);
		}
		@Override
		public String getSimbolo() {
			return ">";
		}		
	}, 
	MAYOR_IGUAL("MAYOR_IGUAL") {
		public <T> boolean comparar(T valor, Comparable<T> aComparar) {
			return (aComparar.compareTo(valor) >= 0);
		}
		@Override
		public String getSimbolo() {
			return ">=";
		}		
	};
	
	public abstract <T> boolean comparar(T valor, Comparable<T> aComparar);
	public abstract String getSimbolo();
	
	private String value;
	Comparador(String value){
		this.value = value;
	}
	public String getValue(){
		return this.value;
	}
	/**
	 * Renders as the symbol, such as "<=", not as the constant name.
	 */
	public String toString(){
		return this.getSimbolo();
	}	
}
