English

Español
Français
Italiano
Português

Ligado
Desligado
Teste de casal
Teste individual
Opções
Créditos
Site
Ajuda
A carregar...
Prima uma tecla
Cima/Baixo: mover. Fogo ou 5: escolher. Tecla esquerda: selecionar. Tecla direita: voltar. No teste os números escrevem o teu nome e * apaga.
Amor Ódio. Design, código, arte e música: a equipa de Amor Ódio.
Resultado guardado
Há um resultado guardado de
- responder como par e comparar?


Voltar
Som
Idioma

Escreve o teu nome

Par, escreve o teu nome
Os números escrevem letras, * apaga
Continuar
Guardar
Sair
Selecionar
Instruções
Escreve o teu nome e responde a dez perguntas. Cada resposta carinhosa soma 10%. No teste de casal respondem os dois e o resultado mostra quanto concordam.
Agora é a vez de
O teu par chega atrasado ao encontro. O que fazes?
Qual é o teu sábado à noite ideal?
O teu par ressona a noite toda. Tu...
Perdoarias um aniversário esquecido?
O teu par quer ver o mesmo filme outra vez.
A família do teu par vem almoçar.
O teu par canta no duche todas as manhãs.
O que pensas das surpresas?
O teu par deixa a roupa no chão.
Chega uma mensagem às três da manhã.
Ódio puro! Saltam faíscas, mas não das boas.
Mais ódio do que amor. Um pouco de paciência ajudava.
Amor e ódio em equilíbrio: um romance tempestuoso.
Muito amor, com uma ou outra discussão.
Amor verdadeiro! Nada vos pode separar.
Esperar com calma
Sair zangado
Jantar a dois
Sair sozinho
Abraçá-lo mais
Pô-lo fora
Sim
Não
Fazer pipocas
Mudar de canal
Cozinhar para todos
Fugir para o trabalho
Cantar também
Tapar os ouvidos
Adoro
Detesto
Apanhá-la
Deitá-la fora
Responder com carinho
Desligar o telemóvel
