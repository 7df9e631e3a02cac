English

Español
Français
Italiano
Português

Sí
No
Test de pareja
Test individual
Opciones
Créditos
Web
Ayuda
Cargando...
Pulsa una tecla
Arriba/Abajo: mover. Fuego o 5: elegir. Tecla izquierda: seleccionar. Tecla derecha: volver. En el test los números escriben tu nombre y * borra.
Amor Odio. Diseño, programación, arte y música: el equipo de Amor Odio.
Resultado guardado
Hay un resultado guardado de
- ¿responder como pareja y comparar?


Volver
Sonido
Idioma

Escribe tu nombre

Pareja, escribe tu nombre
Los números escriben letras, * borra
Continuar
Guardar
Salir
Seleccionar
Instrucciones
Escribe tu nombre y responde diez preguntas. Cada respuesta cariñosa suma un 10%. En el test de pareja responden los dos y el resultado dice cuánto coincidís.
Ahora es el turno de
Tu pareja llega tarde a la cita. ¿Qué haces?
¿Cuál es tu sábado noche ideal?
Tu pareja ronca toda la noche. Tú...
¿Perdonarías un cumpleaños olvidado?
Tu pareja quiere ver otra vez la misma película.
La familia de tu pareja viene a comer.
Tu pareja canta en la ducha cada mañana.
¿Qué piensas de las sorpresas?
Tu pareja deja la ropa en el suelo.
Llega un mensaje a las tres de la mañana.
¡Odio puro! Saltan chispas, pero no de las buenas.
Más odio que amor. Un poco de paciencia ayudaría.
Amor y odio en equilibrio: un romance tormentoso.
Mucho amor, con alguna pelea.
¡Amor verdadero! Nada puede separaros.
Esperar con calma
Irme enfadado
Cena para dos
Salir solo
Abrazarla más
Echarla de la cama
Sí
No
Hacer palomitas
Cambiar de canal
Cocinar para todos
Esconderme
Cantar también
Taparme los oídos
Me encantan
Las odio
Recogerla
Tirarla
Responder con cariño
Apagar el móvil
