<h2>Automobile inserita</h2>
<p>${requestScope.automobile.targa}, ${requestScope.automobile.modello}, ${requestScope.automobile.cilindrata} cc,
di ${requestScope.automobile.proprietario.nome}</p>
